#!/usr/bin/perl
# Jetifier's job for the served AARs that were built on the old support library (ARouter 1.5.2,
# SmartRefreshLayout 2.1.0): rewrites android/support/* names in their class files' constant
# pools to the AndroidX (and Material) classes that replace them.
# Args: class files. Files without such names are left as they are.
use strict; use warnings;
my @map = (
  ['android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'],
  ['android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'],
  ['android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'],
  ['android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'],
  ['android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'],
  ['android/support/v4/view/', 'androidx/core/view/'],
  ['android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'],
  ['android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'],
  ['android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'],
  ['android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'],
  ['android/support/annotation/', 'androidx/annotation/'],
);
my %size = (3=>4, 4=>4, 5=>8, 6=>8, 7=>2, 8=>2, 9=>4, 10=>4, 11=>4, 12=>4, 15=>3, 16=>2, 17=>4, 18=>4, 19=>2, 20=>2);
for my $f (@ARGV) {
  open(my $in, '<:raw', $f) or die "$f: $!"; local $/; my $b = <$in>; close $in;
  next unless index($b, 'android/support/') >= 0;
  my $n = unpack('n', substr($b, 8, 2)); my $p = 10; my $out = substr($b, 0, 10);
  for (my $i = 1; $i < $n; $i++) {
    my $tag = ord(substr($b, $p, 1));
    if ($tag == 1) {
      my $len = unpack('n', substr($b, $p + 1, 2)); my $s = substr($b, $p + 3, $len);
      for my $m (@map) { my ($from, $to) = @$m; $s =~ s/\Q$from\E/$to/g; }
      $out .= chr(1) . pack('n', length $s) . $s; $p += 3 + $len;
    } else {
      my $sz = $size{$tag} // die "$f: constant tag $tag"; $out .= substr($b, $p, 1 + $sz); $p += 1 + $sz;
      $i++ if $tag == 5 || $tag == 6;
    }
  }
  $out .= substr($b, $p);
  open(my $o, '>:raw', $f) or die "$f: $!"; print $o $out; close $o;
}
