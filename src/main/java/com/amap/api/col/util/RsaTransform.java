/*
 * A DataTransform step that encrypts its input with RsaCipher.encrypt. The one-argument
 * constructor passes another transform to the base class.
 */
package com.amap.api.col.util;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaTransform extends DataTransform {
    public RsaTransform(DataTransform dataTransform) {
        super(dataTransform);
    }

    public RsaTransform() {
    }

    /**
     * Nothing is caught here. Each listed checked exception from RsaCipher.encrypt reaches the
     * caller instead of a result.
     */
    @Override // com.amap.api.col.util.DataTransform
    public final byte[] transform(byte[] data) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return RsaCipher.encrypt(data);
    }
}
