package kotlinsupport;

/** The same Kotlin intrinsics under the name some callers import; see runtime.KotlinIntrinsics. */
public final class KotlinIntrinsics extends runtime.KotlinIntrinsics {
}
