// Stand-in for the Kakao SDK v2 (not served): the token a Kakao sign-in gives.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
