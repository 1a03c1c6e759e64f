#!/usr/bin/env bash
# Links the app's resources with those of every unpacked AAR (target/aar/*) by Debian's aapt 1,
# writes R.java for the app and for each library package, and tells Robolectric where the linked
# resource package and the manifest are (com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
gen="$target/generated-sources/r"
apk="$target/app-resources.ap_"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# Each AAR copied by the initialize phase (target/aar-files) is unpacked once.
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [ -f "$dir/classes.jar" ] || { mkdir -p "$dir" && unzip -q -o "$file" -d "$dir"; }
  # An AAR without code still gets an (empty) classes.jar for the class path.
  [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty .)
done

# aapt 1 knows no navigation resource type: the app's resources are linked from a copy in which
# the graphs of res/navigation are xml resources, and R gets a navigation class with their ids.
res="$target/res"
rm -rf "$res" && cp -r "$base/src/main/res" "$res"
if [ -d "$res/navigation" ]; then
  mkdir -p "$res/xml" && mv "$res/navigation/"* "$res/xml/" && rmdir "$res/navigation"
fi
args=(-S "$res")
packages=()
for aar in "$target"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -d "$aar/res" ] || continue
  args+=(-S "$aar/res")
  packages+=("$pkg")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

if [ -d "$base/src/main/res/navigation" ]; then
  app_r="$gen/com/elnelin/sheikhssouk/R.java"
  {
    echo "    public static final class navigation {"
    for graph in "$base/src/main/res/navigation/"*.xml; do
      name=$(basename "$graph" .xml)
      echo "        public static final int $name = xml.$name;"
    done
    echo "    }"
    echo "}"
  } > "$gen/navigation.part"
  # The class goes in before R's closing brace.
  sed -i '$ d' "$app_r" && cat "$gen/navigation.part" >> "$app_r" && rm "$gen/navigation.part"
fi

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.elnelin.sheikhssouk
PROPS
