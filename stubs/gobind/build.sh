#!/bin/sh
# Stand-in for `gomobile bind`, run from the project root: builds target/libgojni.so.
set -e
mkdir -p target/gobind
python3 stubs/gobind/gobind.py src/main/java/*/*.java > target/gobind/main.go
cp stubs/gobind/seq.go target/gobind
GO111MODULE=off GOPATH=/usr/share/gocode go build -buildmode=c-shared -o target/libgojni.so ./target/gobind
