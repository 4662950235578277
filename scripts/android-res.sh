#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars,
# links every res folder with Debian's aapt2 into target/resources.ap_ with R classes for the app
# and each library package, and points Robolectric at the result.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/flat" "$t/generated-sources/r"
rm -f "$t"/flat/*.zip
packages=()
flats=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aars/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
    # Debian's framework-res.apk is API 29 and has no android:lStar
    if [ -f "$dir/res/values/values.xml" ]; then
        sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$dir/res/values/values.xml"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        flats+=(-R "$t/flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
if [ -d "$base/stubs/res" ]; then
    aapt2 compile --dir "$base/stubs/res" -o "$t/flat/stubs.zip"
    flats+=(-R "$t/flat/stubs.zip")
fi
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
flats+=(-R "$t/flat/app.zip")
extra=$(IFS=:; echo "${packages[*]}")
# The API-29 framework knows no "microphone" service type; aapt2 gets a copy without it, while
# Robolectric reads the manifest itself.
sed 's/mediaProjection|microphone/mediaProjection/' "$base/src/main/AndroidManifest.xml" > "$t/AndroidManifest.xml"
aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest "$t/AndroidManifest.xml" -A "$base/src/main/assets" \
    --java "$t/generated-sources/r" --extra-packages "$extra" --auto-add-overlay "${flats[@]}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.gartelio.screenshotcapture
PROPS
