#!/usr/bin/env bash
# Builds target/resources.apk, the app's resource table, keeping R.java's ids,
# and takes the test monitor's classes out of its AAR.
# Usage: resources.sh ANDROID_ALL_JAR MONITOR_AAR
set -e
mkdir -p target/public/values
awk '/static final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, substr($6, 1, 10) }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/evrivan/watchlistr/R.java > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S target/public -S src/main/res -I "$1" -F target/resources.apk
cd target && jar xf "$2" classes.jar
