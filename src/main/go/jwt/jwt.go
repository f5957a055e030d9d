package jwt

import (
	"crypto/ed25519"
	"crypto/sha256"
	"fmt"
	"time"

	"github.com/golang-jwt/jwt"
)

func SignToken(uid, sid, method, uri string, privateKey []byte) (string, error) {
	if len(privateKey) != ed25519.PrivateKeySize {
		return "", jwt.ErrInvalidKey
	}
	iat := time.Now().Unix()
	return jwt.NewWithClaims(jwt.SigningMethodEdDSA, jwt.MapClaims{
		"uid": uid, "sid": sid, "iat": iat, "exp": iat + 1800,
		"sig": fmt.Sprintf("%x", sha256.Sum256([]byte(method+uri))),
	}).SignedString(ed25519.PrivateKey(privateKey))
}

func ParseIat(token string, publicKey []byte) int64 {
	parsed, err := jwt.Parse(token, func(*jwt.Token) (interface{}, error) { return ed25519.PublicKey(publicKey), nil })
	if err != nil {
		return 0
	}
	iat, _ := parsed.Claims.(jwt.MapClaims)["iat"].(float64)
	return int64(iat)
}
