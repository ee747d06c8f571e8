#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths, and links
# src/main/res with every AAR's res through Debian's aapt: R for the app and for each AAR's package, and
# the resource apk and the test config that Robolectric loads.
set -euo pipefail
app_package="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/aars/unpacked" "$target/generated-sources/r" "$target/generated-res"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/generated-res/values"

res_args=(-S "$base/src/main/res")
extra_packages=()
for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$target"/aars/"$scope"/*/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/unpacked/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 1 reads neither <id name=""/> nor a format on a styleable's android: attr.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      res_args+=(-S "$dir/res")
      extra_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
done

# aapt 1 rejects @id/x before @+id/x is seen: declare every id named anywhere in one values file.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "$base/src/main/res" "$target/aars/unpacked/main" -name '*.xml' -path '*/res/*' -print0 \
    | xargs -0 grep -ohE '@\+?id/[A-Za-z0-9_.]+' | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/generated-res/values/ids.xml"
res_args+=(-S "$target/generated-res")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${extra_packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" )

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
