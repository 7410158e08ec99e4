// Stand-in name: app.lang.Lambdas is a shrunk name of kotlin.jvm.internal.Reflection (renderLambdaToString); hands on to it.
package app.lang;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public class Lambdas {
    public static String renderLambdaToString(FunctionBase<?> lambda) { return Reflection.renderLambdaToString(lambda); }
}
