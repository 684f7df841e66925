#!/usr/bin/env bash
# Unpacks every AAR that Maven copied (classes onto the class path, res/ for aapt) and runs
# Debian's aapt to build R (for the app, its own library packages and each AAR) and the resource apk.
set -euo pipefail
aar_dir=$1; target=$2
classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen"
res_args=(); packages=com.rentera.frame:com.rentera.agoralib
for aar in "$aar_dir"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads no <id> tag in values: give it the older <item type="id"> form
    rm -rf "$dir/res-aapt"; cp -r "$dir/res" "$dir/res-aapt"
    find "$dir/res-aapt" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res-aapt")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
