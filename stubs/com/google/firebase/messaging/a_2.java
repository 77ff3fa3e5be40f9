// Stands in for Firebase Messaging's shared token store (FirebaseMessaging.n); nothing here reads it.
package com.google.firebase.messaging;

public final class a_2 {
}
