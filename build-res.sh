#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks every aar dependency, puts its classes on
# the class output, and lets Debian's aapt make R and the resources apk from the app's and the
# aars' resources.
set -euo pipefail
target=$1; gen=$2; apk=$3; framework=$4
cd "$(dirname "$0")"
root=$PWD
mkdir -p "$target/aar" "$target/classes" "$gen"
S=(); P=()
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    # aapt v1 does not read <id name="x"/>.
    [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
    [ -f "$d/classes.jar" ] && (cd "$target/classes" && jar xf "$d/classes.jar")
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && P+=("$p")
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${S[@]}" -I "$framework" --extra-packages "$extra" -F "$apk"
