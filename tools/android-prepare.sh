#!/usr/bin/env bash
# Android steps of the Maven build, run by exec-maven-plugin in generate-sources:
#  0. copy src/main/java, less the files named in build-excludes.txt, to target/src-build (kotlinc has no excludes)
#  1. unpack the AARs that maven-dependency-plugin copied to target/aars/{main,test}:
#     classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes,
#     res/, AndroidManifest.xml, R.txt of main AARs -> target/aar/<name>/
#  2. aapt: R.java for the app package and for every AAR that has resources (--extra-packages),
#     and a resources apk (target/resources.ap_) for Robolectric's binary resource mode.
# Usage: android-prepare.sh <basedir> <build-dir> <R package> <framework-res.apk> [more R packages, colon-separated]
set -euo pipefail
BASEDIR=$1
TARGET=$2
RPKG=$3
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA=${5:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# 0. build membership
rm -rf "$TARGET/src-build"
mkdir -p "$TARGET"
cp -r "$BASEDIR/src/main/java" "$TARGET/src-build"
if [ -f "$BASEDIR/build-excludes.txt" ]; then
  { grep -v '^\s*\(#\|$\)' "$BASEDIR/build-excludes.txt" || true; } | while read -r f; do rm -f "$TARGET/src-build/$f"; done
fi

# 1. AARs
unpack() { # <dir with .aar files> <where the classes go>
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$TARGET/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

unpack "$TARGET/aars/main" "$TARGET/classes"
unpack "$TARGET/aars/test" "$TARGET/test-classes"

# 2. aapt. Resource directories: the app's first (it wins), then each main AAR that has resources.
res_args=(-S "$BASEDIR/src/main/res")
extra=()
[ -n "$APP_EXTRA" ] && extra+=("$APP_EXTRA")
for aar in "$TARGET"/aars/main/*.aar; do
  dir=$TARGET/aar/$(basename "$aar" .aar)
  [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ] || continue
  # aapt (v1) does not know the short form <id name="x"/> that newer AARs use
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

gen=$TARGET/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra_list=$(IFS=:; echo "${extra[*]}")
assets=
[ -d "$BASEDIR/src/main/assets" ] && assets=$BASEDIR/src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  ${assets:+-A "$assets"} \
  -J "$gen" --custom-package "$RPKG" \
  ${extra_list:+--extra-packages "$extra_list"} \
  -F "$TARGET/resources.ap_"
