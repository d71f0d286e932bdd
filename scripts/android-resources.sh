#!/usr/bin/env bash
# Puts the library AARs' classes on the class path and links all resources with Debian's aapt:
# main AARs go into target/classes, test-only ones into target/test-classes; R classes are
# written for the app, the packages named in $1 and every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
extra="${1:-}"
T="${2:-target}"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"
tr ':\n' '\n\n' < "$T/aars-main.txt" | grep . | sort -u > "$T/aars-main.list" || true
tr ':\n' '\n\n' < "$T/aars-test.txt" | grep . | sort -u > "$T/aars-test.list" || true
resdirs=()
while read -r aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    if grep -qxF "$aar" "$T/aars-main.list"; then out="$T/classes"; else out="$T/test-classes"; fi
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 reads <item type="id"> but not the newer <id> tag
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x "META-INF/*" -d "$out" 2> /dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && extra="$extra:$pkg"
done < <(cat "$T/aars-main.list" "$T/aars-test.list" | sort -u)
extra=$(echo "$extra" | tr ':' '\n' | grep . | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resdirs[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
