# Stand-in for the picture hosts that the app names (images.example, images.cdn.example): an HTTPS server
# on 127.0.0.1:443 that answers each GET with a small PNG of one solid colour computed from the host and path.
# Start it with `python3 stubs/imagehost/serve.py &` (needs root for port 443); pom.xml's surefire settings
# point the app's JVM at it. On its first start it makes a self-signed certificate and trust store in target/imagehost/.
import hashlib
import http.server
import os
import ssl
import struct
import subprocess
import zlib

HOSTS = ["images.example", "images.cdn.example"]
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
OUT = os.path.join(ROOT, "target", "imagehost")
CERT = os.path.join(OUT, "cert.pem")
KEY = os.path.join(OUT, "key.pem")
TRUST_STORE = os.path.join(OUT, "truststore.p12")
SIZE = 64


def make_certificate():
    os.makedirs(OUT, exist_ok=True)
    names = ",".join("DNS:" + host for host in HOSTS)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                    "-subj", "/CN=" + HOSTS[0], "-addext", "subjectAltName=" + names,
                    "-keyout", KEY, "-out", CERT], check=True, stderr=subprocess.DEVNULL)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "imagehost", "-file", CERT,
                    "-keystore", TRUST_STORE, "-storetype", "PKCS12", "-storepass", "changeit"], check=True)


def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))


def solid_png(colour):
    rows = b"".join(b"\x00" + bytes(colour) * SIZE for _ in range(SIZE))
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", SIZE, SIZE, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows))
            + chunk(b"IEND", b""))


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        host = (self.headers.get("Host") or "").split(":")[0]
        body = solid_png(hashlib.sha256((host + self.path).encode()).digest()[:3])
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    if not os.path.isfile(TRUST_STORE):
        make_certificate()
    server = http.server.ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(CERT, KEY)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
