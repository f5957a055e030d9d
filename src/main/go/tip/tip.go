package tip

import (
	"bytes"
	"crypto/aes"
	"crypto/cipher"
	"crypto/rand"
	"crypto/sha256"
	"encoding/hex"
	"errors"
	"math/big"
	"strings"

	"golang.org/x/crypto/bn256"
)

type Suite struct{}

type SuiteBn256 = Suite

func NewSuiteG2() *Suite { return new(Suite) }

var NewSuiteBn256 = NewSuiteG2

func (*Suite) Scalar() *Scalar { return new(Scalar) }

type Scalar struct{ k big.Int }

type Point struct{ g2 *bn256.G2 }

func (s *Scalar) SetBytes(b []byte) { s.k.Mod(s.k.SetBytes(b), bn256.Order) }

func (s *Scalar) PrivateKeyBytes() []byte { return s.k.FillBytes(make([]byte, 32)) }

func (s *Scalar) PublicKey() *Point { return &Point{new(bn256.G2).ScalarBaseMult(&s.k)} }

func (s *Scalar) Sign(msg []byte) ([]byte, error) {
	if s.k.Sign() == 0 {
		return nil, errors.New("tip: zero key")
	}
	return new(bn256.G1).ScalarMult(hashToG1(msg), &s.k).Marshal(), nil
}

func (p *Point) point() *bn256.G2 {
	if p.g2 == nil {
		return new(bn256.G2).ScalarBaseMult(new(big.Int))
	}
	return p.g2
}

func (p *Point) PublicKeyBytes() []byte { return p.point().Marshal() }

func (p *Point) PublicKeyString() string {
	b := p.PublicKeyBytes()
	n, digit, out := new(big.Int).SetBytes(b), new(big.Int), []byte{}
	for n.Sign() > 0 {
		n.DivMod(n, big.NewInt(58), digit)
		out = append([]byte{base58[digit.Int64()]}, out...)
	}
	return strings.Repeat("1", len(b)-len(bytes.TrimLeft(b, "\x00"))) + string(out)
}

func (p *Point) Verify(msg, sig []byte) error {
	s, ok := new(bn256.G1).Unmarshal(sig)
	if !ok || !bytes.Equal(bn256.Pair(s, new(bn256.G2).ScalarBaseMult(big.NewInt(1))).Marshal(), bn256.Pair(hashToG1(msg), p.point()).Marshal()) {
		return errors.New("tip: invalid signature")
	}
	return nil
}

var fieldOrder, _ = new(big.Int).SetString("65000549695646603732796438742359905742825358107623003571877145026864184071783", 10)

func hashToG1(msg []byte) *bn256.G1 {
	for i := byte(0); ; i++ {
		h := sha256.Sum256(append([]byte{i}, msg...))
		x := new(big.Int).Mod(new(big.Int).SetBytes(h[:]), fieldOrder)
		y := new(big.Int).Exp(x, big.NewInt(3), fieldOrder)
		if y.ModSqrt(y.Add(y, big.NewInt(3)), fieldOrder) != nil {
			g, _ := new(bn256.G1).Unmarshal(append(x.FillBytes(make([]byte, 32)), y.FillBytes(make([]byte, 32))...))
			return g
		}
	}
}

func PubKeyFromBytes(b []byte) (*Point, error) {
	g2, ok := new(bn256.G2).Unmarshal(b)
	if !ok {
		return nil, errors.New("tip: not a G2 point")
	}
	return &Point{g2}, nil
}

const base58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

func PubKeyFromBase58(s string) (*Point, error) {
	n := new(big.Int)
	for _, c := range []byte(s) {
		digit := strings.IndexByte(base58, c)
		if digit < 0 {
			return PubKeyFromBytes(nil)
		}
		n.Mul(n, big.NewInt(58)).Add(n, big.NewInt(int64(digit)))
	}
	return PubKeyFromBytes(append(make([]byte, len(s)-len(strings.TrimLeft(s, "1"))), n.Bytes()...))
}

func PrivateKeyFromHex(s string) (*Scalar, error) {
	b, err := hex.DecodeString(s)
	if err != nil || len(b) != 32 {
		return nil, errors.New("tip: not 64 hex digits")
	}
	k := new(Scalar)
	k.SetBytes(b)
	return k, nil
}

func Ecdh(p *Point, k *Scalar) []byte {
	secret := sha256.Sum256(new(bn256.G2).ScalarMult(p.point(), &k.k).Marshal())
	return secret[:]
}

func gcm(p *Point, k *Scalar) cipher.AEAD {
	block, _ := aes.NewCipher(Ecdh(p, k))
	aead, _ := cipher.NewGCM(block)
	return aead
}

func Encrypt(p *Point, k *Scalar, data []byte) []byte {
	nonce := make([]byte, 12)
	rand.Read(nonce)
	return gcm(p, k).Seal(nonce, nonce, data, nil)
}

func Decrypt(p *Point, k *Scalar, data []byte) []byte {
	if len(data) < 12 {
		return nil
	}
	plain, _ := gcm(p, k).Open([]byte{}, data[:12], data[12:], nil)
	return plain
}

var errPartials = errors.New("tip: too few or bad partials")

func RecoverSignature(groupKey, partials string, msg []byte, threshold int64) ([]byte, error) {
	parts := strings.Split(partials, ",")
	if threshold < 1 || int64(len(parts)) < threshold {
		return nil, errPartials
	}
	sigs := map[int64]*bn256.G1{}
	for _, part := range parts[:threshold] {
		b, err := hex.DecodeString(part)
		if err != nil || len(b) != 66 {
			return nil, errPartials
		}
		sig, ok := new(bn256.G1).Unmarshal(b[2:])
		x := int64(b[0])<<8 | int64(b[1]) + 1
		if !ok || sigs[x] != nil {
			return nil, errPartials
		}
		sigs[x] = sig
	}
	sum := new(bn256.G1).ScalarBaseMult(new(big.Int))
	for x, sig := range sigs {
		lambda := big.NewInt(1)
		for m := range sigs {
			if m != x {
				lambda.Mul(lambda, big.NewInt(m)).Mul(lambda, new(big.Int).ModInverse(big.NewInt(m-x), bn256.Order))
			}
		}
		sum = new(bn256.G1).Add(sum, new(bn256.G1).ScalarMult(sig, lambda.Mod(lambda, bn256.Order)))
	}
	group, err := PubKeyFromBase58(groupKey)
	if err != nil {
		return nil, err
	}
	signature := sum.Marshal()
	return signature, group.Verify(msg, signature)
}
