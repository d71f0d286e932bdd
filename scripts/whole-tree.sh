#!/usr/bin/env bash
# Compiles the whole tree (src/main/java and stubs/java) and lists the files that still fail,
# with their error count; the last line counts them. Extra arguments go to Maven.
cd "$(dirname "$0")/.."
mvn -B -Pwhole compile "$@" > /tmp/whole-tree.log 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' /tmp/whole-tree.log | sed -E 's#^\[ERROR\] (/[^:]*\.java):.*#\1#' \
    | sed "s#^$PWD/##" | sort | uniq -c | sort -rn
echo "$(grep -E '^\[ERROR\] /.*\.java:\[' /tmp/whole-tree.log | sed -E 's#^\[ERROR\] (/[^:]*\.java):.*#\1#' | sort -u | wc -l) files fail (log: /tmp/whole-tree.log)"
