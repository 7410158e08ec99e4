// Stand-in name: json.JsonAdapter is the shrunk name of androidx.lifecycle.ViewModel (not on Maven Central).
package json;

public abstract class JsonAdapter {
}
