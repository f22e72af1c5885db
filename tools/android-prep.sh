#!/usr/bin/env bash
# Android build steps Maven cannot do by itself.
#   android-prep.sh main <basedir> <builddir> <framework-apk> <project-r-packages>
#     link the files that build-parts.txt lists (and stubs/) into target/parts, the one source tree
#     that javac and Kotlin compile; unpack target/aar-files/*.aar -> target/aar/<name>/, extract their
#     classes.jar (+libs/*.jar) into target/classes, then run aapt over the app's res + every AAR's res
#     -> R.java (app package, AAR packages, <project-r-packages>) + target/resources.ap_
#   android-prep.sh test <basedir> <builddir>
#     extract classes.jar of test-scoped AARs (target/aar-test-files) into target/test-classes
set -euo pipefail
MODE="$1"; BASE="$2"; OUT="$3"

x() {  # extract zip $1 into cwd (unzip is much faster than a JVM per archive; jar is the fallback)
  if command -v unzip >/dev/null; then unzip -qo "$1"; else jar xf "$1"; fi
}

unpack() {  # $1 = dir with .aar files, $2 = where to unpack, $3 = class output dir
  local files="$1" dest="$2" classes="$3"
  rm -rf "$dest"; mkdir -p "$dest" "$classes"
  [ -d "$files" ] || return 0
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$dest/$(basename "$aar" .aar)"
    mkdir -p "$d"; (cd "$d" && x "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && x "$j")
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  rm -rf "$files"   # copy-dependencies never deletes: start from a fresh copy next time (no stale versions)
}

link_parts() {  # build-parts.txt -> target/parts (symbolic links to the listed sources, and stubs/)
  local parts="$OUT/parts" src="$BASE/src/main/java" entries=() skips=() line rel f
  rm -rf "$parts"; mkdir -p "$parts"
  while IFS= read -r line || [ -n "$line" ]; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"
    [ -z "$line" ] && continue
    if [ "${line:0:1}" = "!" ]; then skips+=("${line:1}"); else entries+=("$line"); fi
  done < "$BASE/build-parts.txt"
  take() {  # $1 = root, $2 = path below it
    local p
    for p in "${skips[@]}"; do
      # shellcheck disable=SC2254
      case "$2" in $p) return 0;; esac
    done
    mkdir -p "$parts/$(dirname "$2")"
    ln -sf "$1/$2" "$parts/$2"
  }
  local matches
  for e in "${entries[@]}"; do   # an entry may be a shell pattern (e.g. a/b/*.java for b's own files)
    # shellcheck disable=SC2206
    matches=($src/$e)
    [ -e "${matches[0]}" ] || { echo "build-parts.txt: no such folder or file: src/main/java/$e" >&2; exit 1; }
    while IFS= read -r f; do take "$src" "${f#$src/}"; done \
      < <(find "${matches[@]}" \( -name '*.java' -o -name '*.kt' \) \( -type f -o -type l \))
  done
  if [ -d "$BASE/stubs" ]; then
    while IFS= read -r f; do take "$BASE/stubs" "${f#$BASE/stubs/}"; done \
      < <(find "$BASE/stubs" \( -name '*.java' -o -name '*.kt' \) -type f)
  fi
}

if [ "$MODE" = test ]; then
  unpack "$OUT/aar-test-files" "$OUT/aar-test" "$OUT/test-classes"
  exit 0
fi

FRAMEWORK="$4"; PROJECT_R="${5:-}"
link_parts
rm -rf "$OUT/aar-ids"
unpack "$OUT/aar-files" "$OUT/aar" "$OUT/classes"
# make the aapt2-era AAR resources digestible for aapt v1
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$OUT/framework-attrs.txt"
java "$BASE/tools/AarResFix.java" 29 "$OUT/framework-attrs.txt" "$OUT/aar-ids/res/values/aarfix.xml" "$OUT"/aar/*/res

GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$BASE/src/main/res")
pkgs=()
for d in "$OUT"/aar/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
[ -d "$OUT/aar-ids/res" ] && args+=(-S "$OUT/aar-ids/res")
for p in ${PROJECT_R//,/ }; do pkgs+=("$p"); done
if [ ${#pkgs[@]} -gt 0 ]; then args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); fi
args+=(-J "$GEN" -F "$OUT/resources.ap_")
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"
