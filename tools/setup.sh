#!/usr/bin/env bash
# Installs with apt-get what the build needs and the machine lacks: Maven, a JDK, unzip, Debian's aapt and
# the framework resources that aapt links against.
set -euo pipefail
missing=()
command -v mvn >/dev/null || missing+=(maven)
command -v javac >/dev/null || missing+=(openjdk-17-jdk-headless)
command -v unzip >/dev/null || missing+=(unzip)
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y "${missing[@]}"
fi
