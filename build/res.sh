#!/usr/bin/env bash
# Resource step, run by exec-maven-plugin in generate-sources.
# Args: <basedir> <android-all.jar> <extra R packages, colon separated>
# Needs: aapt + android-framework-res (Debian), unzip, javap (JDK).
set -euo pipefail
BASE=$1; ANDROID_ALL=$2; EXTRA_PKGS=$3
T=$BASE/target; AARS=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "res.sh: need 'apt-get install -y aapt android-framework-res unzip'" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/res" "$T/classes/com/android/tools"

# 1) every AAR: classes.jar + libs/*.jar into target/classes (=> compile + test class path)
#    collect res dirs and R packages of AARs that have resources
RES_ARGS=(); PKGS=$EXTRA_PKGS
for f in "$AARS"/*.aar; do
  d=${f%.aar}; [ -d "$d" ] || unzip -qo "$f" -d "$d"
  # keep META-INF/*.kotlin_module: kotlinc needs them to see the AARs' top-level functions
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done

rm -f "$T/classes/module-info.class"
# AARs built on the old support library: their android/support names to AndroidX (see build/jetify.pl)
find "$T/classes/com/alibaba/android/arouter" "$T/classes/com/scwang" -name '*.class' -print0 | xargs -0 -r perl "$BASE/build/jetify.pl"
# aapt v1 can't read some aapt2-era values syntax in newer AARs: rewrite it once
if [ ! -f "$AARS/.compat" ]; then
  find "$AARS" -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl "$BASE/build/aapt1-compat.pl" && touch "$AARS/.compat"
fi

# 2) framework extension: public android resources of SDK 35 that API 29's framework-res lacks
#    (android:lStar, @android:color/system_*, ...), ids taken from android-all's android.R
FWX=$T/fwext; if [ ! -f "$FWX/fwext.apk" ]; then
  rm -rf "$FWX"; mkdir -p "$FWX/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
  aapt dump resources "$FW" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' | sort -u > "$FWX/have.txt"
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
      'android.R$style' 'android.R$drawable' 'android.R$id' 'android.R$integer' 'android.R$bool' |
    awk -v have="$FWX/have.txt" '
      BEGIN { while ((getline l < have) > 0) H[l]=1 }
      /^public final class android\.R\$/ { t=$4; sub(/.*\$/,"",t); next }
      /public static final int .* = / { n=$5; v=$7; sub(/;/,"",v); name=n; if (t=="style") gsub(/_/,".",name);
        if ((t " " name) in H) next;
        hex=sprintf("0x%08x", v);
        if (t=="attr") r="<attr name=\"" name "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";
        else if (t=="color") r="<color name=\"" name "\">#00000000</color>";
        else if (t=="dimen") r="<dimen name=\"" name "\">0dp</dimen>";
        else if (t=="string") r="<string name=\"" name "\">x</string>";
        else if (t=="style") r="<style name=\"" name "\" parent=\"\"/>";
        else if (t=="drawable") r="<drawable name=\"" name "\">#00000000</drawable>";
        else if (t=="id") r="<item type=\"id\" name=\"" name "\"/>";
        else if (t=="integer") r="<integer name=\"" name "\">0</integer>";
        else if (t=="bool") r="<bool name=\"" name "\">false</bool>";
        print r; print "<public type=\"" t "\" name=\"" name "\" id=\"" hex "\"/>" }' > "$FWX/body.txt"
  { echo '<resources>'; cat "$FWX/body.txt"; echo '</resources>'; } > "$FWX/res/values/values.xml"
  aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/fwext.apk"
fi

# the app's assets (src/main/assets), copied so that the AARs' assets can join them;
# they go into the resource apk, where Robolectric's AssetManager reads them
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
for d in "$AARS"/*/assets; do [ -d "$d" ] && cp -rn "$d/." "$T/assets/"; done

# 3) aapt: app res first (wins), then AAR res; R.java with final ids for app + extra + AAR packages
rm -rf "$T/generated-sources/r" "$T/res/resources.ap_"; mkdir -p "$T/generated-sources/r"
rc=0; aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 35 \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FW" -I "$FWX/fwext.apk" --extra-packages "${PKGS#:}" \
  -A "$T/assets" -J "$T/generated-sources/r" -F "$T/res/resources.ap_" > "$T/res/aapt.log" 2>&1 || rc=$?
grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e 'is larger than entry count' -e 'Package not found for resource #0101' "$T/res/aapt.log" || true
[ $rc -eq 0 ] || { echo "res.sh: aapt failed ($rc)" >&2; exit $rc; }

# 4) Robolectric binary-resources config (read from the test class path)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/res/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$APP_PKG
P
echo "res.sh: R packages: $(echo "${PKGS#:}" | tr ':' '\n' | wc -l), res dirs: $((${#RES_ARGS[@]}/2))"
