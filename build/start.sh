#!/usr/bin/env bash
# Starts the app: the template server, then NavigationMainActivty under Robolectric as its host
# (AppStart). It prints what the home screen shows and saves target/screenshot.png.
exec "$(dirname "$0")/test.sh" -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
