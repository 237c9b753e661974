#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project's root:
#  1. copies src/main/java into target/src-main, leaving out the files that pom.xml's
#     <excluded.sources> lists (each line: a path under src/main/java, then "# issue N");
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aar-files and explodes its
#     classes into target/classes (the class path of javac, kotlinc and surefire);
#  3. runs Debian's aapt over src/main/res (first, so it wins) and every AAR's res (overlays):
#     R classes for the app, the extra packages ($1, colon-separated) and each AAR's package into
#     target/generated-sources/r, and the resource package target/resources.ap_ that Robolectric loads.
set -euo pipefail
EXTRA="${1:-}"
EXCLUDES="${2:-}"
T=target
mkdir -p $T/aar $T/classes

rm -rf $T/src-main
cp -r src/main/java $T/src-main
while IFS= read -r line; do
  f="${line%%#*}"; f="$(echo "$f" | xargs)"
  [ -n "$f" ] && rm -f "$T/src-main/$f"
done <<< "$EXCLUDES"

for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -f "$d/.done" ] && [ ! "$f" -nt "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && jar xf "$OLDPWD/$j")
  done
  # API-29 framework-res lacks android:lStar, which newer androidx.core declares
  [ -f "$d/res/values/values.xml" ] && sed -i '/name="android:lStar"/d' "$d/res/values/values.xml"
  touch "$d/.done"
done
rm -rf $T/classes/META-INF/*.kotlin_module.tmp 2>/dev/null || true

RES_ARGS=(-S src/main/res)
PKGS="$EXTRA"
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res")
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/assets
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
