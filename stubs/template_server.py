#!/usr/bin/env python3
"""Stand-in for the template server the app reads (not the real service).

Serves, on this machine:
  <any path>/dd, <any path>/d2   the template list: JSON [{"n": name}, ...] in the transport
                                  encoding that DecodeActivity.decodeChunked reads
  <any path>/<name>.jpg          a placeholder image, one solid colour per template
  <any path>/<name>.webm         a short solid-colour preview video
  <any path>/<name>.viz          the template file, in the format crypto.FileCipher reads
  /fail, /bad                    the next list request fails with HTTP 503, or gets a body that
                                  is not a list (tests use them to see the app's failure paths)
Images and videos are made on start with ffmpeg. The app finds this server through its
base_url string (http://localhost:8765/).

usage: python3 stubs/template_server.py [port]
"""
import base64
import hashlib
import io
import json
import os
import shutil
import subprocess
import sys
import tempfile
import urllib.parse
import zipfile
from http.server import HTTPServer, BaseHTTPRequestHandler
from socketserver import ThreadingMixIn

COLOURS = ["red", "green", "blue", "orange", "purple", "teal", "yellow", "navy",
           "maroon", "olive", "pink", "cyan"]
NAMES = ["Visualizer_Bars", "Visualizer_Circle", "Visualizer_Wave", "Visualizer_Spectrum"] + \
        ["Template_%02d" % i for i in range(1, 21)]
# The key that templates.ActionRunnable hands to FileCipher.decryptFile.
KEY = "DECRYPTION_KEY_PLACEHOLDER"


def chunked(text):
    """Puts two filler characters after every 20, the inverse of one decodeChunked pass."""
    return "".join(text[i:i + 20] + ("~~" if len(text) - i >= 20 else "") for i in range(0, len(text), 20))


def encode_list(names):
    """Chunk, then Base64, twice: decodeChunked(text, false) gives the JSON back."""
    text = json.dumps([{"n": n} for n in names])
    for _ in range(2):
        text = base64.b64encode(chunked(text).encode("utf-8")).decode("ascii")
    return text.encode("ascii")


def encrypt(data, key):
    """The .viz format that crypto.FileCipher.decryptFile reads: a random 16-byte IV, then the
    AES-256-CBC (PKCS#5 padded) ciphertext; the AES key is SHA-256 of the key string."""
    iv = os.urandom(16)
    aes_key = hashlib.sha256(key.encode("utf-8")).hexdigest()
    return iv + subprocess.run(["openssl", "enc", "-aes-256-cbc", "-K", aes_key, "-iv", iv.hex()],
                               input=data, stdout=subprocess.PIPE, check=True).stdout


def template_zip(name):
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w") as z:
        z.writestr("template.json", json.dumps({"name": name}))
    return out.getvalue()


def make_media(folder):
    for i, name in enumerate(NAMES):
        colour = COLOURS[i % len(COLOURS)]
        base = os.path.join(folder, name)
        subprocess.run(["ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                        "color=c=%s:s=160x160" % colour, "-frames:v", "1", base + ".jpg"], check=True)
        subprocess.run(["ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                        "color=c=%s:s=160x160:d=8:r=5" % colour, "-c:v", "libvpx", "-b:v", "50k",
                        base + ".webm"], check=True)


class Handler(BaseHTTPRequestHandler):
    folder = None
    fail_next = None

    def do_GET(self):
        last = urllib.parse.unquote(urllib.parse.urlparse(self.path).path.rstrip("/").split("/")[-1])
        stem, ext = os.path.splitext(last)
        if last in ("fail", "bad"):
            Handler.fail_next = last
            self.reply(b"ok", "text/plain")
        elif last in ("dd", "d2"):
            failure, Handler.fail_next = Handler.fail_next, None
            if failure == "fail":
                self.send_error(503)
            else:
                self.reply(b"not a template list" if failure else encode_list(NAMES), "text/plain")
        elif stem in NAMES and ext in (".jpg", ".webm"):
            with open(os.path.join(self.folder, last), "rb") as f:
                self.reply(f.read(), "image/jpeg" if ext == ".jpg" else "video/webm")
        elif stem in NAMES and ext == ".viz":
            self.reply(encrypt(template_zip(stem), KEY), "application/octet-stream")
        else:
            self.send_error(404)

    def reply(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


class Server(ThreadingMixIn, HTTPServer):
    daemon_threads = True


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    folder = tempfile.mkdtemp(prefix="template-server-")
    try:
        make_media(folder)
        Handler.folder = folder
        print("template server on http://localhost:%d/" % port, flush=True)
        Server(("127.0.0.1", port), Handler).serve_forever()
    finally:
        shutil.rmtree(folder, ignore_errors=True)


if __name__ == "__main__":
    main()
