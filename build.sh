#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
sed -i '/android:lStar/d;s/<id name=/<item type="id" name=/' dependency/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' dependency/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J classes \
  --extra-packages $(grep -ohP 'package="\K[^"]+' dependency/*/AndroidManifest.xml | paste -sd:)
rm classes/com/evrerix/panelplex/R.java
javac $(find classes -name R.java)
cd ..
mvn test
