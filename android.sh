#!/bin/bash
# Puts the AARs' classes on the class path, links resources (aapt2) into target/resources.ap_, compiles R
# for the app and each library package whose bytecode uses its R (more: E=:pkg.a:pkg.b), writes Robolectric's test_config.
set -eo pipefail
T=target X=target/aarx P=ai.ecma.newuzmobile E=
if [ ! -e $X/.done ] || [ -n "$(find $T/aar-test -newer $X/.done)" ]; then
  rm -rf $X $T/flat; mkdir -p $X $T/flat $T/classes $T/test-classes
  for f in $T/aar-test/*.aar; do
    n=$(basename $f .aar) o=$T/classes; d=$X/$n
    [ -e $T/aar/$n.aar ] || o=$T/test-classes
    unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -e $j ] || unzip -qo $j -d $o; done
    [ -z "$(ls -A $d/res 2>/dev/null)" ] || aapt2 compile --dir $d/res -o $T/flat/$n.zip
    unzip -p $d/classes.jar 2>/dev/null | grep -aoE '[a-z][a-z0-9_]*(/[a-z][a-zA-Z0-9_]*)+/R\$[a-z]+' | sed 's#/R\$.*##;s#/#.#g' || true
  done | sort -u | paste -sd: > $X/packages
  touch $X/.done
fi
if [ ! -e $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml $X/.done $0 -newer $T/resources.ap_)" ]; then
  rm -rf $T/r; mkdir -p $T/r
  aapt2 compile --dir src/main/res -o $T/app.zip
  aapt2 link -o $T/res.tmp -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java $T/r \
    --custom-package $P --extra-packages $(cat $X/packages)$E --auto-add-overlay $T/flat/*.zip -R $T/app.zip
  javac -nowarn -implicit:none -d $T/classes $(find $T/r -name R.java)
  mv $T/res.tmp $T/resources.ap_
fi
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/resources.ap_" $P > $T/test-classes/com/android/tools/test_config.properties
