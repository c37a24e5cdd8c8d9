#!/usr/bin/env bash
# The start command: builds the app, starts the resident server stand-in and walks the start under Robolectric
# (src/test/java/com/ub/smartresident/StartWalk.kt): each screen's visible texts are printed and a PNG of its window
# is saved under target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/build.sh test -Dtest=StartWalk -Dsurefire.failIfNoSpecifiedTests=false "$@"
