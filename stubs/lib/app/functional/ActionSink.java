// Stand-in name: app.functional.ActionSink is another name of kotlin.jvm.functions.Function1 (through functions.ActionSink); hands
// on to it.
package app.functional;

public interface ActionSink extends functions.ActionSink {
}
