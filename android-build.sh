#!/bin/sh
# Unpacks each AAR into its own folder, puts its classes into the compile (or test) output and
# makes R and the compiled resources with aapt. Called by the pom: android-build.sh <target> <framework-res.apk>
set -e
target=$1
res=""
pkgs=""
for kind in main test; do
    [ "$kind" = main ] && out=$target/classes || out=$target/test-classes
    mkdir -p "$out"
    for f in "$target"/aar-files/$kind/*.aar; do
        d=$target/aars/$(basename "$f" .aar)
        mkdir -p "$d"
        (cd "$d" && jar xf "$f")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
        done
        [ "$kind" = test ] && continue
        [ -d "$d/res" ] && res="$res -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        [ -n "$p" ] && pkgs="$pkgs:$p"
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$2" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "${pkgs#:}"
