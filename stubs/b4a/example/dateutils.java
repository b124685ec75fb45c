// Stand-in for the DateUtils library: the project only declares fields of this type.
package b4a.example;

public class dateutils {
}
