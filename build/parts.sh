#!/usr/bin/env bash
# Copies the parts of src/main/java that pom.xml's <build.parts> names into target/parts.
# Args: <basedir> <list: paths relative to src/main/java, '!path' leaves a path out again>
set -euo pipefail
BASE=$1; SRC=$BASE/src/main/java; OUT=$BASE/target/parts
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
for p in $2; do
  case "$p" in
    !*) rm -rf "$OUT/${p#!}" ;;
    *) [ -e "$p" ] || { echo "parts.sh: no such path: $p" >&2; exit 1; }; cp -r --parents "$p" "$OUT/" ;;
  esac
done
echo "parts.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
