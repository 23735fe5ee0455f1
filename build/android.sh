#!/usr/bin/env bash
# Makes the Android libraries usable by a plain Maven build:
# puts each AAR's classes on the class path (target/classes, target/test-classes),
# links the app's resources with the AARs' resources through Debian's aapt into
# target/app.ap_ and R classes for the app and every library package, and writes
# the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/res-libs && mkdir -p $T/res-libs
for kind in aar aar-test; do # each AAR copied by Maven is opened into its own folder
  for f in $T/$kind-files/*.aar; do
    [ -f "$f" ] || continue
    d=$T/$kind/$(basename "$f" .aar); [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done
unpack() { # aar dir, class output
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; }; done
  return 0
}
for d in $T/aar-test/*/; do unpack "$d" $T/test-classes; done
RES=() PKGS=()
for d in $T/aar/*/; do
  unpack "$d" $T/classes
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    n=$(basename "$d"); cp -r "$d/res" $T/res-libs/$n
    # aapt links against API 29: configurations for API 31+ use attributes it lacks
    rm -rf $T/res-libs/$n/*-v3[1-9]*
    RES+=(-S $T/res-libs/$n)
  fi
done
# Forms that aapt 1 does not read: <id/> tags, <macro/> and android:lStar, a format on android: attributes, ids used before they are declared.
find $T/res-libs -path '*values*' -name '*.xml' -exec sed -i -E \
  's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<macro /d; /<attr name="android:lStar"\/>/d; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $T/res-libs -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/app.ap_
# API 29's framework has no android:lStar: core's styleable index stands under both names.
sed -i -E 's#(int ColorStateListItem_lStar)( = [0-9]+;)#\1\2 public static final int ColorStateListItem_android_lStar\2#' \
  $(grep -rl ColorStateListItem_lStar $T/generated-sources/r)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.belsavan.templateforaveeplayer
PROPS
