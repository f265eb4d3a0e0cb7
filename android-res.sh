#!/bin/sh
# Android resource step, run by Maven at generate-sources (exec-maven-plugin):
# unpacks the AARs on the class path (their classes into target/classes, their res/ for aapt),
# rewrites the aapt2-only forms of the libraries' res/ that Debian's aapt (aapt1) refuses,
# and links src/main/res with them against Debian's framework-res.apk into R.java files
# (target/generated-sources/aapt) and target/app-res.apk, which Robolectric loads.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/aapt"

RES_ARGS=""
PKGS=""
for aar in $(tr ':' '\n' < "$T/classpath.txt" | grep '\.aar$'); do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
        done
        if [ -d "$dir/res" ]; then
            # <id name=...> -> <item type="id" ...>
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
                -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' \
                -e 's#<id name=\("[^"]*"\)></id>#<item type="id" name=\1/>#g' \
                -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
                -e 's#<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name=\1>\2</item>#g' \
                {} +
            # aapt1 rejects forward references to ids in layouts and other non-values XML
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS="$RES_ARGS -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        PKGS="${PKGS:+$PKGS:}$pkg"
    fi
done

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"

rm -f "$T/app-res.apk"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
    -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS $ASSETS \
    -I "$FRAMEWORK" -J "$T/generated-sources/aapt" -F "$T/app-res.apk" 2>&1 \
    | grep -v 'entry count inconsistent' || true
[ -f "$T/app-res.apk" ] || { echo "aapt failed" >&2; exit 1; }
