#!/usr/bin/env bash
# Packages src/main/res with Debian's aapt into target/resources.ap_, each id at the value R.java gives it.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/ids/values
{
  echo '<resources>'
  awk '/static final class/ { type = $5 }
       /static final int/ { sub(";", "", $7); printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, $7
                            if (type == "id") printf "<item type=\"id\" name=\"%s\"/>\n", $5 }' \
    src/main/java/com/branedor/paintball/shooter/resources/R.java
  echo '</resources>'
} > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
