/*
 * Names the digest algorithms, MD5 through SHA512, that callers can choose.
 */
package com.zalreren.pethelper.util.ext

/**
 * 定义算法
 */
enum class Hash {
    MD5,
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512 ;
}
