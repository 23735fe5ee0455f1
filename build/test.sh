#!/usr/bin/env bash
# The test command: installs what the build needs when it is missing (Debian's aapt,
# android-framework-res, ffmpeg and openssl for the template server), starts the template-server
# stand-in on port 8765 and runs `mvn -B test` (extra arguments go to Maven).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v ffmpeg >/dev/null || ! command -v openssl >/dev/null; then
  SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
  $SUDO apt-get update -q && $SUDO apt-get install -y -q aapt android-framework-res ffmpeg openssl
fi
python3 stubs/template_server.py 8765 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 60); do curl -sf http://localhost:8765/dd >/dev/null && break; sleep 1; done
mvn -B -q test "$@"
