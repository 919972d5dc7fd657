package appbase;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the post detail, sign in, sign up and account screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
