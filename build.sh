#!/bin/sh
# Packs src/main/res under R's ids, then runs the test against R.java.
set -e
mkdir -p build
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F build/r.ap_ -J build
cp=build:/usr/share/java/junit4.jar
javac -d build -cp $cp $(find src -name '*.java')
java -cp $cp org.junit.runner.JUnitCore com.lannotro.car.driving.simulator.offroad.car.sim.RTest
