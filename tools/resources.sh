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

# aapt1 fails on @id/x before @+id/x: declare every @+id of the layouts up front. The flat
# R$id / R$drawable tables of the original build give the values that public.xml keeps.
gen=$target/generated-res/values; mkdir -p "$gen"
python3 - "$base" "$gen" "$x" <<'PY'
import glob, os, re, sys
base, gen, x = sys.argv[1:4]
java = base + '/src/main/java'
def table(path):
    return re.findall(r'public static final int (\w+) = (0x[0-9a-f]{8});', open(path).read())
res_dirs = [base + '/src/main/res'] + glob.glob(x + '/main/*/res')
defined = set()
for d in res_dirs:
    for f in glob.glob(d + '/drawable*/*') + glob.glob(d + '/mipmap*/*'):
        defined.add(os.path.basename(f).split('.')[0])
    for f in glob.glob(d + '/values*/*.xml'):
        defined.update(re.findall(r'<(?:drawable|item[^>]*type="drawable")[^>]*name="([^"]+)"', open(f, errors='replace').read()))
own_ids = set()
for f in glob.glob(base + '/src/main/res/values*/*.xml'):
    own_ids.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"', open(f).read()))
own_ids = {a or b for a, b in own_ids}
ids = set()
for d in res_dirs:
    for f in glob.glob(d + '/layout*/*.xml') + glob.glob(d + '/menu*/*.xml'):
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(f, errors='replace').read()))
public = table(java + '/com/zensator/lvideo/R$id.java')
ids.update(n for n, _ in public)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
out += ['  <item type="id" name="%s"/>' % n for n in sorted(ids - own_ids)]
out += ['  <public type="id" name="%s" id="%s"/>' % p for p in public]
drawables = dict(table(java + '/com/zensator/lvideo/R$drawable.java'))
drawables.update(table(java + '/com/zensator/common/R$drawable.java'))
out += ['  <public type="drawable" name="%s" id="%s"/>' % (n, v) for n, v in sorted(drawables.items()) if n in defined]
out.append('</resources>')
open(gen + '/generated.xml', 'w').write('\n'.join(out) + '\n')
PY

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" -S "$target/generated-res" \
  -A "$base/src/main/assets" \
  --extra-packages "$pkgs" \
  -J "$target/generated-sources/r" -F "$target/app-resources.ap_"
