/*
 * Marker type that ties each payment strategy to its own request data.
 */
package com.zalreren.pethelper.pay

interface IPayInfo
