#!/usr/bin/env bash
# Links src/main/java and stubs/ into BUILD_DIR/active-src, and src/test/java into BUILD_DIR/active-test
# (trees of symbolic links), leaving out the files named in PENDING_LIST (one path or glob a line, relative to
# the project's root; # starts a comment): the files still waiting for their gaps. The compilers read these.
# usage: sources.sh BASEDIR BUILD_DIR PENDING_LIST
set -euo pipefail
basedir=$1 target=$2 pending=$3
out=$target/active-src test=$target/active-test
rm -rf "$out" "$test" && mkdir -p "$out" "$test"
for root in src/main/java stubs; do
  if [ -d "$basedir/$root" ]; then cp -rs "$basedir/$root/." "$out/"; fi
done
if [ -d "$basedir/src/test/java" ]; then cp -rs "$basedir/src/test/java/." "$test/"; fi
if [ -f "$pending" ]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -n "$line" ] || continue
    case $line in
      src/test/java/*) find "$test" -path "$test/${line#src/test/java/}" -delete ;;
      *) rel=${line#src/main/java/}; find "$out" -path "$out/${rel#stubs/}" -delete ;;
    esac
  done < "$pending"
fi
echo "sources: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) main, $(find "$test" -name '*.java' -o -name '*.kt' | wc -l) test"
