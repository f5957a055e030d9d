package ed25519

import (
	"crypto/ed25519"

	"filippo.io/edwards25519"
)

func GenerateKey() []byte {
	_, privateKey, _ := ed25519.GenerateKey(nil)
	return privateKey
}

func NewKeyFromSeed(seed []byte) []byte {
	if len(seed) != ed25519.SeedSize {
		return nil
	}
	return ed25519.NewKeyFromSeed(seed)
}

func Sign(privateKey, message []byte) []byte {
	if len(privateKey) != ed25519.PrivateKeySize {
		return nil
	}
	return ed25519.Sign(privateKey, message)
}

func Verify(publicKey, message, signature []byte) bool {
	return len(publicKey) == ed25519.PublicKeySize && ed25519.Verify(publicKey, message, signature)
}

func PublicKeyToCurve25519(publicKey []byte) ([]byte, error) {
	point, err := new(edwards25519.Point).SetBytes(publicKey)
	if err != nil {
		return nil, err
	}
	return point.BytesMontgomery(), nil
}
