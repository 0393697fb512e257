#!/bin/bash
set -e
npm i --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
T=$PWD/target
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/lib
mkdir -p $T/flat $T/classes/com/android/tools
for a in $T/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
for r in src/main/res $C/res $T/lib/*/res; do aapt2 compile --dir $r -o $T/flat/$((++i)).zip; done
aapt2 link -o $T/res.apk -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -R $T/flat/*.zip
CP=$T/classes:$(ls $T/lib/*.jar $T/lib/*/classes.jar | tr '\n' :)
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $T/res.apk $PWD/src/main/AndroidManifest.xml > $T/classes/com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.example.unicef.MainActivityTest
