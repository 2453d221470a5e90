#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths,
# and runs Debian's aapt over the app's resources and theirs: R classes and the resource apk.
# Arguments: target dir, framework-res.apk, ':'-joined packages that get an R besides the AARs'.
set -euo pipefail
target=$1; framework=$2; extra=$3
base=$(cd "$target/.." && pwd)
x=$target/aar-x
stamp=$x/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar" -name '*.aar' -newer "$stamp" 2>/dev/null)" ]; then
  rm -rf "$x"; mkdir -p "$x" "$target/classes" "$target/test-classes"
  for scope in main test; do
    out=$target/classes; [ $scope = test ] && out=$target/test-classes
    for aar in "$target"/aar/$scope/*.aar; do
      [ -e "$aar" ] || continue
      [ $scope = test ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
      d=$x/$scope/$(basename "$aar" .aar)
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
      done
      if [ -d "$d/res" ]; then
        # aapt1 can't read <id name=>, nor format= on android: attrs.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's#<id name=#<item type="id" name=#g' \
          -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
      fi
    done
  done
  touch "$stamp"
fi

pkgs=$extra
resdirs=()
for d in "$x"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  resdirs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd:)

# aapt1 fails on @id/x before @+id/x: declare every @+id of the layouts up front.
ids=$target/generated-ids/values; mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$base/src/main/res" "$x"/main/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    while read -r n; do grep -rqsE "(<item[^>]*type=\"id\"[^>]*name=\"$n\"|<item[^>]*name=\"$n\"[^>]*type=\"id\")" "$base/src/main/res/values" || echo "  <item type=\"id\" name=\"$n\"/>"; done
  echo '</resources>'
} > "$ids/ids.xml"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" -S "$target/generated-ids" \
  -A "$base/src/main/assets" \
  --extra-packages "$pkgs" \
  -J "$target/generated-sources/r" -F "$target/app-resources.ap_"
