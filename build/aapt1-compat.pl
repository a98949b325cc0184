#!/usr/bin/perl
# Rewrites AAR res/**/*.xml written for aapt2 into what aapt v1 accepts (in place):
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <macro name="m">v</macro>            -> removed; every @macro/m (any res file) is replaced by v
#  <attr format=".." name="android:a"/> -> <attr name="android:a"/>  (v1: "already been defined")
#  <attr name="a"/> twice in one <declare-styleable> -> second one dropped
#  <dimen>30%</dimen>                   -> <item type="dimen" format="fraction">30%</item>
#  @id/x in non-values files            -> @+id/x (aapt2 resolves ids declared anywhere)
use strict; use warnings;
my @files = @ARGV; my %macro; my %txt;
for my $f (@files) { local $/; open my $h, '<', $f or die "$f: $!"; $txt{$f} = <$h>; close $h;
  while ($txt{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; } }
for my $f (@files) {
  my $t = $txt{$f}; my $o = $t; my $values = ($f =~ m{/values[^/]*/[^/]+$});
  if ($values) {
    $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
    $t =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    $t =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    $t =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{ my ($a,$b,$c)=($1,$2,$3); my %seen;
        $b =~ s{[ \t]*<attr\s+name="([^"]+)"\s*/>[ \t]*\n?}{ $seen{$1}++ ? '' : $& }ge; "$a$b$c" }gse;
  } else {
    $t =~ s{"\@id/}{"\@+id/}g;
  }
  for (1..5) { last unless $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "$f: macro $1"}ge; }
  if ($t ne $o) { open my $h, '>', $f or die; print $h $t; close $h; }
}
