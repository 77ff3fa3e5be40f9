// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): a plain sign-in
// that checks e-mail and password against the accounts of a JSON file, read at each sign-in. Its
// path is the system property "firebase.auth.accounts" (default stubs/firebase-auth-accounts.json):
// [{"email": "...", "password": "..."}, ...].
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public String tenantId;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> signInWithEmail(String email, String password, String tenantId, Object user, boolean flag) {
        // Completes the task before returning it, so listeners see a finished task at once, while
        // Firebase Authentication completes it later, after its request to the server.
        Task<AuthResult> task = new Task<>();
        try {
            String file = System.getProperty("firebase.auth.accounts", "stubs/firebase-auth-accounts.json");
            JSONArray accounts = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (!account.getString("email").equalsIgnoreCase(email)) continue;
                if (account.getString("password").equals(password)) task.setResult(new AuthResult(account.getString("email")));
                else task.setException(new Exception("The password is invalid or the user does not have a password."));
                return task;
            }
            task.setException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
