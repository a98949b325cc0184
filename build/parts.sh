#!/usr/bin/env bash
# Copies the parts of src/main/java that pom.xml's <build.parts> names into target/parts.
# Args: <basedir> <list: a path relative to src/main/java a line; '!path' leaves a path out again
#        (after all inclusions); '#' starts a comment line>
set -euo pipefail
BASE=$1; SRC=$BASE/src/main/java; OUT=$BASE/target/parts
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
inc=(); exc=()
while read -r p; do
  case "$p" in
    ''|\#*) ;;
    !*) exc+=("${p#!}") ;;
    *) inc+=("$p") ;;
  esac
done <<< "$2"
for p in "${inc[@]}" "${exc[@]}"; do [ -e "$p" ] || { echo "parts.sh: no such path: $p" >&2; exit 1; }; done
for p in "${inc[@]}"; do cp -r --parents "$p" "$OUT/"; done
for p in "${exc[@]}"; do rm -rf "${OUT:?}/$p"; done
echo "parts.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
