"""Stand-in for `gomobile bind`: prints the Go JNI exports of the given Java files' native methods."""
import re, sys

GO_TYPE = {"long": "int64", "boolean": "bool", "int": "int32"}  # as jlong, jboolean, jint
TO_GO = {"byte[]": "goBytes(env, %s)", "String": "goString(env, %s)", "long": "%s"}
TO_JAVA = {"byte[]": "jBytes(env, %s)", "String": "jString(env, %s)", "long": "%s", "boolean": "%s",
           "int": "int32(cgo.NewHandle(%s))"}

print('package main\n\n// #include <jni.h>\nimport "C"\nimport "runtime/cgo"')
for package in {path.split("/")[-2] for path in sys.argv[1:]}:
    print('import "../../src/main/go/%s"' % package)
for path in sys.argv[1:]:
    package, cls = path[:-5].split("/")[-2:]
    ref = lambda kind: "ref[%s.%s](env, %%s)" % (package, kind)
    for static, result, name, parameters, throws in re.findall(
            r"(static )?native (\S+) +(\w+)\(([^)]*)\)( throws)?", open(path).read()):
        kinds = [p.split()[0] for p in parameters.split(",") if p]
        args = ", ".join(TO_GO.get(k, ref(k)) % ("a%d" % i) for i, k in enumerate(kinds))
        method = re.sub("^_*.", lambda m: m[0][-1].upper(), name)
        call = {"_init": "", "__New": "new(%s.%s)" % (package, cls)}.get(
            name, "%s.%s(%s)" % (package if static else ref(cls) % "this", method, args))
        body = "return " + TO_JAVA.get(result, 'proxy(env, "%s/%s", %%s)' % (package, result))
        if result == "void":
            body = "throw(env, %s)" if throws else "%s"
        elif throws:
            body = "r, err := %s\n\tif throw(env, err) {\n\t\treturn 0\n\t}\n\t" + body % "r"
        jni = "Java_%s_%s_%s" % (package, cls, name.replace("_", "_1"))
        print("\n//export %s\nfunc %s(env *C.JNIEnv, this C.jobject%s)%s {\n\tdefer func() { recover() }()\n\t%s\n}" % (
            jni, jni, "".join(", a%d %s" % (i, GO_TYPE.get(k, "C.jobject")) for i, k in enumerate(kinds)),
            " " + GO_TYPE.get(result, "C.jobject") if result != "void" else "", body % call))
