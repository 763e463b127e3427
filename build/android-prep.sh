#!/usr/bin/env bash
# Android build steps that Maven cannot do by itself. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied the AARs to target/aars/{main,test}/.
#  1. unpack every AAR into target/aars/<main|test>/<groupId>.<artifactId>/ (classes.jar, res/, AndroidManifest.xml)
#  2. put the AARs' classes on the class path: main AARs into target/classes, test AARs into target/test-classes
#  3. aapt (Debian: apt-get install -y aapt android-framework-res): R.java for the app package and
#     every AAR package, plus target/resources.ap_ for Robolectric
# Usage: android-prep.sh <basedir> <build dir (target)> <framework-res.apk>
set -euo pipefail
base=$1
target=$2
framework=$3

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 1 + 2 (skipped for an AAR whose stamp in the classes dir is newer than the AAR)
unpack() { # <dir with the copied .aar files> <classes dir>
  local dir=$1 classes=$2
  mkdir -p "$classes/.aar-stamps"
  shopt -s nullglob
  for aar in "$dir"/*.aar; do
    local name out stamp
    name=$(basename "$aar" .aar)
    out=${aar%.aar}
    stamp=$classes/.aar-stamps/$name
    if [ "$stamp" -nt "$aar" ] && [ -d "$out" ]; then continue; fi
    rm -rf "$out" && mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      # -x META-INF: keep the libraries' manifests out; unzip exits 11 when a jar has no META-INF
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    touch "$stamp"
  done
  shopt -u nullglob
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# 3
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
apk=$target/resources.ap_
rm -rf "$gen" && mkdir -p "$gen"

# -S order = priority: the app's res first, then each AAR's res (as overlays: --auto-add-overlay)
res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aars/main/*/; do
  aar=${aar%/}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  # every library package gets an R class: library code references e.g. android.support.v7.appcompat.R
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
# com.luck.picture.lib: the code uses only its R.id.back, which the app's own resources give
pkgs+=(com.luck.picture.lib)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m \
  -M "$manifest" \
  "${res_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -I "$framework" \
  -J "$gen" \
  -F "$apk"

echo "android-prep: $(ls "$target"/aars/main/*.aar | wc -l) main AARs, $(ls "$target"/aars/test/*.aar 2>/dev/null | wc -l) test AARs, $(find "$gen" -name R.java | wc -l) R.java files, $apk $(stat -c %s "$apk") bytes"
