#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the binary resources package (target/resources.ap_) with Debian's aapt:
# the app's res first, then each library's sanitized res. R classes: the app's package com.ub.smartresident,
# each library with resources, and each package in tools/r-packages.txt; none whose R.java the tree holds.
set -euo pipefail
base=$1; target=$2
python3 "$base/tools/sanitize_res.py" "$target"
args=(); extra=()
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
committed=$(cd "$base/src/main/java" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')
for lib in "$target"/aar-res/*/; do
  name=$(basename "$lib")
  args+=(-S "$lib/res")
  if [ -s "$target/aar/$name/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$target/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
[ -f "$base/tools/r-packages.txt" ] && while read -r p; do [ -n "$p" ] && extra+=("$p"); done < <(grep -v '^#' "$base/tools/r-packages.txt")
list=$(printf '%s\n' "${extra[@]}" | sort -u | grep -vxF -f <(printf '%s\n' $committed com.ub.smartresident) | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --custom-package com.ub.smartresident --extra-packages "$list" -F "$target/resources.ap_"
python3 "$base/tools/r_lstar.py" "$target"
# The app's own R holds constants, as an app module's R does: its code uses them in const vals and annotations.
sed -i 's/public static int /public static final int /' "$target/generated-sources/r/com/ub/smartresident/R.java"
echo "aapt: R for com.ub.smartresident and $(echo "$list" | tr ':' '\n' | wc -l) more packages"
