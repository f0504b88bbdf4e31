#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to BUILD_DIR/aar-files, compiles the app's res/ and
# every AAR's res/ with Debian's aapt2 against framework-res.apk (Android 10 / API 29) into
# BUILD_DIR/resources.ap_ for Robolectric, and writes R.java for the manifest package, the app's other
# packages (APP_PACKAGES, colon-separated) and every library package with resources.
# usage: aapt2-resources.sh BASEDIR BUILD_DIR APP_PACKAGES
set -euo pipefail
basedir=$1 target=$2 app_packages=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null && [ -f "$framework" ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }

while IFS= read -r aar; do
  rel=${aar#"$target/aar-files/"}; dir=$target/aars/${rel%.aar}
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && jar xf "$aar"); fi
  fi
done < <(find "$target/aar-files" -name '*.aar')

flat=$target/aapt2-flat; rm -rf "$flat"; mkdir -p "$flat"
overlays=() packages=() n=0
while IFS= read -r manifest; do
  dir=${manifest%/AndroidManifest.xml}
  if [[ $dir == */appcompat-v7-* ]]; then
    # appcompat-v7 (for material-dialogs): androidx appcompat's same-named res serve it, and would clash; only
    # the drawables its AppCompatDrawableManager names and androidx's lack are taken
    mkdir -p "$flat/v7" && aapt2 compile -o "$flat/v7" "$dir"/res/drawable-*/abc_text_select_handle_*_mtrl_*.png
    for out in "$flat"/v7/*.flat; do overlays+=(-R "$out"); done
  elif [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    n=$((n + 1)); out=$flat/lib$n.zip
    aapt2 compile --dir "$dir/res" -o "$out"
    overlays+=(-R "$out")
  fi
  if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)"); fi
done < <(find "$target/aars" -name AndroidManifest.xml | LC_ALL=C sort)
aapt2 compile --dir "$basedir/src/main/res" -o "$flat/app.zip"

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")
# -R overlays: the later one wins, so the app's resources come last.
aapt2 link -o "$target/resources.ap_" -I "$framework" \
  --manifest "$basedir/src/main/AndroidManifest.xml" "${assets[@]}" \
  --java "$gen" --extra-packages "$(IFS=:; echo "$app_packages:${packages[*]}")" \
  --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip"
# aapt2 writes a Manifest.java for the manifest's permissions; the app keeps its own, in its own package
find "$gen" -name Manifest.java -delete
echo "aapt2: $n library res dirs; R.java for $app_packages and ${#packages[@]} library packages"
