// Stand-in for Luban's filter (top.zibin.luban.CompressionPredicate), not the real library: returning false for a path
// hands that image on as it is, without compressing it.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
