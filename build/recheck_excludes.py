#!/usr/bin/env python3
"""Recompute the pom's exclude list for a worktree: try to compile every first-commit Java file that is
excluded now (plus all included ones) with javac, drop the ones that fail, repeat until stable, and write
the list back into pom.xml. Kotlin files on the list stay excluded unless named with --try-kt.
Usage: recheck_excludes.py REPO   (run `mvn -B -o -q compile` once before, so that target/ holds the
generated R, protobuf sources and the AAR classes; and again after, to check Kotlin too)."""
import subprocess,re,os,sys
repo=os.path.abspath(sys.argv[1]); root=repo+'/src/main/java'
pom=open(repo+'/pom.xml').read()
m=re.search(r'<!-- EXCLUDE LIST[^\n]*\n\s*<excludes>\n(.*?)\s*</excludes>',pom,re.S)
cur=re.findall(r'<exclude>(.*?)</exclude>',m.group(1))
ex=set(e for e in cur if e.endswith('.kt'))
cpf='/tmp/cp-'+os.path.basename(repo)+'.txt'
subprocess.run(['mvn','-B','-o','-q','dependency:build-classpath','-Dmdep.outputFile='+cpf],cwd=repo,capture_output=True)
cp=open(cpf).read().strip()+':'+repo+'/target/classes'
gen=[]
for g in [repo+'/target/generated-sources/r',repo+'/target/generated-sources/protobuf/java',repo+'/stubs/java']:
    for d,_,fs in os.walk(g):
        gen+=[os.path.join(d,f) for f in fs if f.endswith('.java')]
allj=[]
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'): allj.append(os.path.relpath(os.path.join(d,f),root))
out='/tmp/jout-'+os.path.basename(repo); subprocess.run(['rm','-rf',out]); os.makedirs(out)
for it in range(40):
    files=[f for f in allj if f not in ex]
    open(out+'.files','w').write('\n'.join(os.path.join(root,f) for f in files)+'\n'+'\n'.join(gen))
    r=subprocess.run(['javac','-d',out,'-proc:none','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-cp',cp,'-sourcepath','','@'+out+'.files'],capture_output=True,text=True)
    bad=set(m.group(1) for m in re.finditer(r'^'+re.escape(root)+r'/(\S+\.java):\d+: error',r.stderr,re.M))
    other=[l for l in r.stderr.splitlines() if ': error' in l and root not in l]
    print('round',it,'compiled',len(files),'failing',len(bad),('ERRORS OUTSIDE src/main/java: '+' | '.join(other[:5])) if other else '')
    if not bad: break
    ex|=bad
body=''.join('                  <exclude>%s</exclude>\n'%e for e in sorted(ex))
pom=pom.replace(m.group(1),body.rstrip('\n'))
open(repo+'/pom.xml','w').write(pom)
print('exclude list now',len(ex),'files (was',len(cur),')')
